/** Stand-in for the TopOn ad SDK (not the real SDK): ad source status listener, never called. */
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
}
