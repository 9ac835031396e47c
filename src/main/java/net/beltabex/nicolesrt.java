/*
 * Holds one mutable static flag, off by default, that the version-data reports check before
 * collecting anything.
 */
package net.beltabex;

public class nicolesrt {

    // Debug
    public static boolean debug = false;
}
