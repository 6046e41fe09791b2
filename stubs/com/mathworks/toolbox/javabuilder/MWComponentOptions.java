/*
 * Stand-in for the MATLAB Runtime's Java API, which runs the component's M-code with GNU Octave.
 */
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions
{
    private MWCtfSource fCtfSource;
    private MWCtfExtractLocation fExtractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;

    public MWComponentOptions(Object... aOptions)
    {
        // Applies each CTF source and extract location given
        for (Object aOption : aOptions)
        {
            if (aOption instanceof MWCtfSource)
            {
                fCtfSource = (MWCtfSource) aOption;
            }
            else if (aOption instanceof MWCtfExtractLocation)
            {
                fExtractLocation = (MWCtfExtractLocation) aOption;
            }
        }
    }

    public MWComponentOptions(MWComponentOptions aThat)
    {
        this(aThat.fCtfSource, aThat.fExtractLocation);
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource aCtfSource)
    {
        fCtfSource = aCtfSource;
    }

    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
