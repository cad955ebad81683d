/*
 * Lets an item report an integer type that a list can use to decide how to display it.
 */
package com.zalneno.ecard.interfaces;

public interface IRecyclerType {
    int type();
}
