package app.result.proxy;

import app.result.listener.ActivityResultListener;

/**
 * Listener attached to each request, holding a back-reference to its launcher.
 */
public class ProxyResultLauncher implements ActivityResultListener {
    public final ProxyActivityLauncher owner;

    public ProxyResultLauncher(ProxyActivityLauncher owner) {
        this.owner = owner;
    }


}
