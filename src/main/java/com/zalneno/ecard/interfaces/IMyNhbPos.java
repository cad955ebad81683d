/*
 * Callback that passes a list position to either an edit handler or a delete handler.
 */
package com.zalneno.ecard.interfaces;

public interface IMyNhbPos {
   void edit(int pos);
   void del(int pos);
}
