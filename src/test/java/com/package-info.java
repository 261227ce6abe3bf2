/**
 * Every test under com runs with Robolectric's native graphics (and, from robolectric.properties, the paced audio
 * output), so all of them share one sandbox: the native library stand-in (libsecurity) can be loaded by one class
 * loader only in a JVM.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com;

import org.robolectric.annotation.GraphicsMode;
