package ValviDex;

/**
 * The  &lt;code&gt;ValviDexMCRFactory&lt;/code&gt; class instantiates and initializes the MATLAB
 * Runtime with a given or the default MWComponentOptions instance.
 */

public class ValviDexMCRFactory
{
    // Id of the component
    private static final String sComponentId = "Test_Image_C_5D16D3A9319FF8CCC38D1ED973BE0F6A";

    // Name of the component
    private static final String sComponentName = "ValviDex";

    // Component options used by newInstance() methods
    private static final com.mathworks.toolbox.javabuilder.MWComponentOptions sDefaultComponentOptions =
        new com.mathworks.toolbox.javabuilder.MWComponentOptions(
            com.mathworks.toolbox.javabuilder.MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource(ValviDexMCRFactory.class));

    // Prevent instantiation of this class
    private ValviDexMCRFactory() {}

    /**
     * Create a new instance of the @link com.mathworks.toolbox.javabuilder.MWMCR class
     * initialized with the given MWComponentOptions instance.
     *
     *
     * @param aComponentOptions Options to use when initializing the MATLAB
     *                          Runtime.
     * @return an instance of MWMCR initialized with the given
     *         MWComponentOptions instance
     * @exception com.mathworks.toolbox.javabuilder.MWException An error has occurred during the function call.
     *
     */
    public static com.mathworks.toolbox.javabuilder.internal.MWMCR newInstance( com.mathworks.toolbox.javabuilder.MWComponentOptions aComponentOptions )
        throws com.mathworks.toolbox.javabuilder.MWException
    {
        // A null aComponentOptions throws NullPointerException here. Options that already have a
        // CTF source are used as given.
        if (null == aComponentOptions.getCtfSource())
        {
            // setCtfSource is called on this new object, so the caller's options are never
            // modified.
            aComponentOptions = new com.mathworks.toolbox.javabuilder.MWComponentOptions(aComponentOptions);
            // Falls back to reading the CTF archive through this factory's class loader.
            aComponentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }

        return com.mathworks.toolbox.javabuilder.internal.MWMCR.newInstance(
            aComponentOptions, ValviDexMCRFactory.class, sComponentName,
            sComponentId,
                new int[] { 9, 5, 0 }
        );
    }

    /**
     * Create a new instance of the @link com.mathworks.toolbox.javabuilder.MWMCR class
     * initialized with default MWComponentOptions .
     *
     * @return an instance of MWMCR initialized with default
    *         MWComponentOptions .
     * @exception com.mathworks.toolbox.javabuilder.MWException
    *                     if an error has occurred during the function call or
     *                     during initialization of the MATLAB Runtime
     *
     */
    public static com.mathworks.toolbox.javabuilder.internal.MWMCR newInstance()
        throws com.mathworks.toolbox.javabuilder.MWException
    {
        // The shared default options always have a CTF source, so the copy branch above is
        // skipped.
        return newInstance(sDefaultComponentOptions);
    }
}
