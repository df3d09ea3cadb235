// Stand-in for the QQ SDK (service not reachable here): only the members this app calls.
package com.tencent.tauth;

public class UiError {
}
