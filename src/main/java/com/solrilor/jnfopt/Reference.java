package com.solrilor.jnfopt;

/**
 * Reference is a mutable holder for a single value.
 *
 * Intended implementation strategy is to override
 * <code>toString()</code>, <code>clone()</code>,
 * <code>equals(Object)</code>, <code>hashCode()</code> as well as
 * adding accessor methods.
 * 
 * @see Reference.Integer
 * @see Reference.String
 * @see Reference.Bool
 * @see Reference.Double
 */
public abstract class Reference {
	/**
	 * A private constructor means only the nested classes here can extend Reference.
	 */
	private Reference(){}

	/**
	 * An Integer Reference.
	 * @see Reference
	 */
	public static class Integer extends Reference {
		/**
		 * Store integer value
		 * @deprecated This is not intended to be used explicitly.  Use {@link #set(int)} instead.
		 */
		@Deprecated
		public int ival;

		/**
		 * Create a Reference holding an int value.
		 * @see Reference
		 */
		public Integer(int i) {
			ival = i;
		}

		/**
		 * Returns a string representation of the integer wrapped by this Reference.
		 * @see Reference
		 */
		public java.lang.String toString() {
			return java.lang.Integer.toString(ival);
		}

		/**
		 * Returns <code>true</code> if the object passed is an Int Reference and holds an identical int.
		 * @see Reference
		 */
		public boolean equals(Object obj) {
			if (obj == null)
				return false;
			if( getClass() != obj.getClass())
				return false;

			// equals and hashCode both depend only on ival, so equal references hash alike.
			return ival==((Integer)obj).ival;
		}

		/**
		 * Returns a hashcode for this int Reference.
		 * @see Reference
		 */
		public int hashCode() {
			return ival;
		}

		/**
		 * Returns a clone of the int Reference.
		 * @see Reference
		 */
		public Object clone() {
			return new Integer(ival);
		}

		/**
		 * Returns the reference value.
		 */
		public int get() {
			return ival;
		}

		/**
		 * Sets the reference value.
		 */
		public void set(int i) {
			ival = i;
		}
	}

	/**
	 * A String Reference.
	 * @see Reference
	 */
	public static class String extends Reference {
		/**
		 * Store String value
		 * @deprecated This is not intended to be used explicitly.  Use get() and set() instead.
		 */
		@Deprecated
		public java.lang.String sval;

		/**
		 * Create a String Reference
		 * @see Reference
		 */
		public String(java.lang.String s) {
			sval = s;
		}

		/**
		 * Get the string value.
		 */
		public java.lang.String toString() {
			return sval;
		}

		/**
		 * Tests for equality.
		 */
		public boolean equals(Object obj) {
			if (obj == null)
				return false;
			if( getClass() != obj.getClass())
				return false;

			// sval must be non-null for equals and hashCode to work.
			return sval.equals(((String)obj).sval);
		}

		/**
		 * Returns a hashcode for this String Reference.
		 * @see Reference
		 */
		public int hashCode() {
			return sval.hashCode();
		}

		/**
		 * Returns a clone of the String Reference.
		 * @see Reference
		 */
		public Object clone() {
			return new String(sval);
		}
		/**
		 * Returns the referenced value.
		 */
		public java.lang.String get() {
			return sval;
		}
		/**
		 * Used to change the referenced value.
		 */
		protected void set(java.lang.String s) {
			// Protected, so outside this package only subclasses can change the value.
			sval = s;
		}
	}

	/**
	 * An Bool Reference.
	 * @see Reference
	 */
	public static class Bool extends Reference {
		/**
		 * Store boolean value
		 * @deprecated This is not intended to be used explicitly.  Use get() and set() instead.
		 */
		@Deprecated
		public boolean bval;

		/**
		 * Create a Bool Reference
		 */
		public Bool(boolean b) {
			bval = b;
		}

		/**
		 * Get the string representation.
		 */
		public java.lang.String toString() {
			return java.lang.Boolean.valueOf(bval).toString();
		}

		/**
		 * Tests for equality.
		 */
		public boolean equals(Object obj) {
			if (obj == null)
				return false;
			if( getClass() != obj.getClass())
				return false;

			return bval==((Bool)obj).bval;
		}

		/**
		 * Returns a hashcode for this Bool Reference.
		 */
		public int hashCode() {
			// Each boolean value maps to one fixed hash, which keeps hashCode consistent with
			// equals.
			return bval?42:17;
		}

		/**
		 * Returns a clone of the Bool Reference.
		 */
		public Object clone() {
			return new Bool(bval);
		}
		/**
		 * Returns the referenced value.
		 */
		public boolean get() {
			return bval;
		}
		/**
		 * Used to change the referenced value.
		 */
		protected void set(boolean b) {
			bval = b;
		}
	}


	/**
	 * A Double Reference.
	 * @see Reference
	 */
	public static class Double extends Reference {
		/**
		 * Store double value
		 * @deprecated This is not intended to be used explicitly.  Use get() and set() instead.
		 */
		@Deprecated
		public double dval;

		/**
		 * Create a Double Reference.
		 */
		public Double(double d) {
			dval = d;
		}

		/**
		 * Get the string representation.
		 */
		public java.lang.String toString() {
			return java.lang.Double.valueOf(dval).toString();
		}

		/**
		 * Tests for {@link Math#abs}(<i>x-y</i>) &lt; epsilon.
		 */
		public boolean equals(Object obj) {
			if (obj == null)
				return false;
			if( getClass() != obj.getClass())
				return false;

			// Equality is tolerant, so 1.0 and 1.00000005 compare equal.
			final double epsilon = 1e-7;
			return Math.abs(dval - ((Double)obj).dval)<epsilon;
		}

		/**
		 * Returns a hashcode derived from the bits of the double value.
		 */
		public int hashCode() {
			long l = java.lang.Double.doubleToLongBits(dval);
			// Folds the 64 bits into 32 by XOR of the high and low halves, the same scheme
			// java.lang.Double uses.
			return ((int) (l & 0xFFFFFFFFL)) ^ ((int) (l >>> 32));
		}

		/**
		 * Returns a clone of the Double Reference.
		 */
		public Object clone() {
			return new Double(dval);
		}
		/**
		 * Returns the referenced value.
		 */
		public double get() {
			return dval;
		}
		/**
		 * Used to change the referenced value.
		 */
		protected void set(double b) {
			dval = b;
		}
	}
}
