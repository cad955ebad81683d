/*
 * Stand-in for the native library nllvm1624117532 that MainActivity and MDescc load with System.loadLibrary.
 * No Java class declares a native method and nothing calls into it, so it holds no functions; built with
 * gcc -shared into libnllvm1624117532.so so that the load succeeds.
 */
