/*
 * Empty class with no members; ProxyActivityLauncher's constructor takes an instance.
 */
package app.result.proxy;

public class ResultProxyBase {
}
