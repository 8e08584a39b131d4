/** Stand-in for the TopOn ad SDK (not the real SDK): app download listener, never called (nothing is downloaded). */
package com.anythink.china.api;

public interface ATAppDownloadListener {
}
