package ValviDex;

/**
 * The &lt;code&gt;Class1Remote&lt;/code&gt; interface provides remote access to the
 * ValviDex MATLAB function.
 */
public interface Class1Remote extends com.mathworks.toolbox.javabuilder.pooling.Poolable
{
    /**
     * Frees all native resources held by this object
     * @exception java.rmi.RemoteException if remote call fails
     */
    public void dispose() throws java.rmi.RemoteException;


    /** 
     * The standard interface for calling the &lt;code&gt;ValviDex&lt;/code&gt; M-function from Java
     * 
     * @param nargout Number of values to return
     * @return The results of the ValviDex M-function
     * @exception java.rmi.RemoteException if remote call fails 
     */
    public Object[] ValviDex( int nargout, Object... rhs)
        throws java.rmi.RemoteException;
}
