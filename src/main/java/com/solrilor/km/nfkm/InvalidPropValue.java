package com.solrilor.km.nfkm;

/**
 * Two member variable wrapper class used to describe the exact property and
 * problem with its value in an AppKeyGen function call.
 *
 */
public class InvalidPropValue {

   /** The property with the invalid value.*/
  public AppKeyGenProperty property;
   
   /** The Problem.*/
  public String            problem;
   
   /** Constructor.
    *
    * @param prop The property in question.
    * @param prob The description of the problem.
    */
  InvalidPropValue(AppKeyGenProperty prop, String prob) {
      // Only code in the same package can create these; outside code only reads them.
      property = prop;
      problem = prob;
   }
}
