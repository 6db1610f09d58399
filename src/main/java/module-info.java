/**
 * Exports every package of the provider and registers solriLorKM with the ServiceLoader so it can
 * be found without being named on the class path.
 */
module com.solrilor.provider.km.solriLorKM {
	requires java.desktop;

	exports com.solrilor.fixup.provider;
	exports com.solrilor.jnfopt;
	exports com.solrilor.jutils;
	exports com.solrilor.km;
	exports com.solrilor.km.marshall;
	exports com.solrilor.km.nfkm;
	exports com.solrilor.nfast;
	exports com.solrilor.nfast.connect;
	exports com.solrilor.nfast.connect.utils;
	exports com.solrilor.nfast.marshall;
	exports com.solrilor.provider;
	exports com.solrilor.provider.km;
	exports com.solrilor.provider.tools;

	provides java.security.Provider with com.solrilor.provider.km.solriLorKM;
}
