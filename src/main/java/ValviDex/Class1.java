package ValviDex;

/**
 * The &lt;code&gt;Class1&lt;/code&gt; class provides a Java
 * interface to the ValviDex M-function.
 */
public class Class1 extends com.mathworks.toolbox.javabuilder.internal.MWComponentInstance<Class1>
{
    /*
     * The class contains a list of all currently instantiated objects
     */
    private final static java.util.Set<com.mathworks.toolbox.javabuilder.Disposable> sInstances =
        new java.util.HashSet<com.mathworks.toolbox.javabuilder.Disposable>();

    /*
     * We keep a reference to the Methods that can be invoked on this object.
     */
    private final static com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature sValviDexSignature =
        new com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature( 1 ,  false,
            "ValviDex",  2,  false);

    /**
     * Internal constructor used by the public constructors
     * 
     * @param aMCR MATLAB Runtime instance backing this object
     */
    private Class1(com.mathworks.toolbox.javabuilder.internal.MWMCR aMCR) throws com.mathworks.toolbox.javabuilder.MWException
    {
        // Every constructor funnels through here, so each live object is registered exactly once
        // in sInstances.
        super(aMCR);

        // Add ourselves to the current list of all allocated instances.
        // This list is used in the static disposeAllInstances method

        synchronized (Class1.class)
        {
            // The set is static and shared across threads, so adds and removes lock on
            // Class1.class, the same lock disposeAllInstances holds.
            sInstances.add( this);
        }
    }

    /**
     * Constructs a new instance of the &lt;code&gt;Class1&lt;/code&gt; class.
     * @exception com.mathworks.toolbox.javabuilder.MWException An error has occurred
     *                 during the function call.
     * 
     */
    public Class1() throws com.mathworks.toolbox.javabuilder.MWException
    {
        // Uses the factory defaults, which load the CTF archive through this package's class
        // loader.
        this( ValviDexMCRFactory.newInstance());
    }

    /*
     * Converts a component path to options that extract and load the CTF archive from it
     */
    private static com.mathworks.toolbox.javabuilder.MWComponentOptions getPathToComponentOptions( String aPathToComponent )
    {
        // The same path serves as both the extract location and the directory the CTF archive is
        // read from.
        return new com.mathworks.toolbox.javabuilder.MWComponentOptions( new com.mathworks.toolbox.javabuilder.MWCtfExtractLocation( aPathToComponent ), new com.mathworks.toolbox.javabuilder.MWCtfDirectorySource( aPathToComponent ));
    }

    /**
     * Constructs a new instance of the &lt;code&gt;Class1&lt;/code&gt; class.
     * @param aPathToComponent Path to component directory.
     * @exception com.mathworks.toolbox.javabuilder.MWException An error has occurred
     *                 during the function call.
     * 
     */
    public Class1( String aPathToComponent ) throws com.mathworks.toolbox.javabuilder.MWException
    {
        // A null path is passed straight into the options objects and is not checked here.
        this( ValviDexMCRFactory.newInstance(
            getPathToComponentOptions( aPathToComponent )));
    }

    /**
     * Constructs a new instance of the &lt;code&gt;Class1&lt;/code&gt; class.
     * @param aComponentOptions Options to use when extracting and running the
     *                 component.
     * @exception com.mathworks.toolbox.javabuilder.MWException An error has occurred
     *                 during the function call.
     * 
     */
    public Class1 ( com.mathworks.toolbox.javabuilder.MWComponentOptions aComponentOptions ) throws com.mathworks.toolbox.javabuilder.MWException
    {
        this( ValviDexMCRFactory.newInstance(
            aComponentOptions ));
    }

    /**
     * Frees native resources associated with this object
     */
    public void dispose()
    {
        try
        {
            // Removal sits in finally so the instance leaves sInstances even if releasing native
            // resources throws.
            super.dispose();
        }
        finally
        {
            synchronized(Class1.class)
            {
                sInstances.remove(this);
            }
        }
    }

    /*
     * Runs the ValviDex function with the given input arguments.
     */
    public static void main(String[] args)
    {
        try
        {
            // This runtime is local to main and is never added to sInstances, so
            // disposeAllInstances does not reach it.
            com.mathworks.toolbox.javabuilder.internal.MWMCR mcr =
                ValviDexMCRFactory.newInstance();
            mcr.runMain( sValviDexSignature,  args);
            mcr.dispose();
        }
        catch (Throwable t)
        {
            // Any failure, including Errors, is only printed; main returns normally and does not
            // rethrow.
            t.printStackTrace();
        }
    }

    /**
     * Frees all instances of Java representations of this MATLAB® class.  This method should
     * only be called when there are no other instances of this class.
     */
    public static void disposeAllInstances()
    {
        // dispose() takes this same lock again; Java monitors are reentrant, so calling it from
        // inside this block does not deadlock.
        synchronized(Class1.class)
        {
            // Iterate over a copy, since dispose() removes each instance from sInstances
            for (com.mathworks.toolbox.javabuilder.Disposable instance : new java.util.ArrayList<com.mathworks.toolbox.javabuilder.Disposable>(sInstances))
            {
                instance.dispose();
            }

            // Leaves the set empty whenever the loop completes, even if some entry did not remove
            // itself.
            sInstances.clear();
        }
    }

    /*
     * The following methods provide access to the ValviDex MATLAB function.
     */


    /**
     * Calls the ValviDex M-function, storing the outputs
     * in lhs and taking the inputs from rhs.
     */
    public void ValviDex(java.util.List lhs, java.util.List rhs) throws com.mathworks.toolbox.javabuilder.MWException
    {
        // The outputs are written into lhs, so it must be a mutable list.
        fMCR.invoke(  lhs,   rhs,  sValviDexSignature);
    }

    /**
     * Calls the ValviDex M-function, storing the outputs
     * in the lhs array and taking the inputs from the rhs array.
     */
    public void ValviDex(Object[] lhs, Object[] rhs) throws com.mathworks.toolbox.javabuilder.MWException
    {
        // Arrays.asList returns a fixed-size list backed by the array, so outputs written through
        // it land in the caller's lhs array.
        fMCR.invoke(  java.util.Arrays.asList( lhs),   java.util.Arrays.asList( rhs),  sValviDexSignature);
    }

    /**
     * Provides an interface to the ValviDex function in which the 
     * arguments to the method are an opaque array of types that are determined 
     * at runtime.
     * 
     * @param nargout Number of values to return
     * @return The results of the ValviDex M-function
     */
    public Object[] ValviDex( int nargout, Object... rhs)
        throws com.mathworks.toolbox.javabuilder.MWException
    {
        // The array length sets how many outputs are requested. A nargout of 0 yields an empty
        // array, and a negative value throws NegativeArraySizeException.
        Object[] lhs = new Object[nargout];
        fMCR.invoke( java.util.Arrays.asList(lhs), 
                     com.mathworks.toolbox.javabuilder.internal.MWMCR.getRhsCompat(rhs, sValviDexSignature),
                     sValviDexSignature );
        // The array is already filled through the list view passed to invoke.
        return lhs;
    }

}
