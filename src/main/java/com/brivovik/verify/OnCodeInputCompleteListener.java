/*
 * Callback receiving entered code text, an action string and an integer tag.
 */
package com.brivovik.verify;

public interface OnCodeInputCompleteListener {
     void onComplete(String text,String action,int tag);
}
