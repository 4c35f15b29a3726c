// Stand-in for Appnext's AppnextError: the error type of the native ad callbacks.
package com.appnext.core;

public class AppnextError {
}
