/*
 * Holds one IES parameter set for the JCA AlgorithmParameters framework and converts it to and
 * from bytes with Java object serialization, under the single encoding name "RAW". Either
 * engineInit overload loads the spec, and the other methods then return it, encode it or print it.
 * The field starts null, so encoding before any init fails, while engineGetParameterSpec returns
 * null.
 */
package com.solrilor.provider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

/**
 * IES parameter specification support class for the {@link IESParameterSpec IESParameterSpec} class. This class allows the IES parameters to be
 * stored and accessed.
 * 
 */
public class IESParameters extends AlgorithmParametersSpi {

    /**
     * Set by the last successful engineInit; each call replaces it, and every other method reads
     * it.
     */
    private IESParameterSpec iesParamSpec = null;

    private static final String DEFAULT_ENCODING = "RAW";

    @Override
    public byte[] engineGetEncoded() throws java.io.IOException {return engineGetEncoded(DEFAULT_ENCODING);}

    @Override
    public byte[] engineGetEncoded(String as) throws IOException {

        // The comparison is case sensitive, so "raw" is rejected, and a null name throws
        // NullPointerException.
        if (!as.equals(DEFAULT_ENCODING)) {
            throw new IOException("Only " + DEFAULT_ENCODING + " encoding format supported");
        }

        if (iesParamSpec == null) {
            throw new IOException("No IES parameters loaded");
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        // Serializes the whole spec object, including its shared info bytes.
        oos.writeObject(iesParamSpec);
        oos.close();

        return baos.toByteArray();

    }

    @Override
    public <T extends AlgorithmParameterSpec> T engineGetParameterSpec(Class<T> acls) throws InvalidParameterSpecException {

        // Only the exact class matches, so a supertype such as AlgorithmParameterSpec is rejected.
        if (acls.equals(IESParameterSpec.class))
            return (T) iesParamSpec;
        else {
            throw new InvalidParameterSpecException("Only IESParameterSpec parameters are supported, got " + acls);
        }

    }

    @Override
    public void engineInit(AlgorithmParameterSpec aps) throws InvalidParameterSpecException {

        if (aps instanceof IESParameterSpec)
            iesParamSpec = (IESParameterSpec) aps;
        else {
            throw new InvalidParameterSpecException("Parameter specification is not an IESParameterSpec");
        }

    }

    @Override
    public void engineInit(byte[] ab) throws IOException {
        engineInit(ab, DEFAULT_ENCODING);
    }

    @Override
    public void engineInit(byte[] ab, String as) throws IOException {

        if (!as.equals(DEFAULT_ENCODING)) {
            throw new IOException("Only " + DEFAULT_ENCODING + " encoding format supported");
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(ab);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // Only the classes that engineGetEncoded writes are read.
        ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("com.solrilor.provider.IESParameterSpec;com.solrilor.provider.IESParameterSpec$*;java.lang.Enum;!*"));

        try {
            // Reading runs IESParameterSpec.readObject, which repeats the constructor's length and
            // mechanism checks; bad values throw InvalidObjectException and leave the earlier spec
            // in place.
            iesParamSpec = (IESParameterSpec) ois.readObject();
        } catch (ClassNotFoundException | ClassCastException e) {
            // Wrapping keeps this method within its declared IOException.
            throw new IOException("Failed to read the IESParameters from encoding", e);
        } finally {
            ois.close();
        }
        
    }

    @Override
    public String engineToString() {
        // With nothing loaded, the literal text "null" is returned.
        if (iesParamSpec==null) return "null";
        else return iesParamSpec.toString();
    }

}
