/*
 * Empty public class declaring no fields, methods or constructors.
 */
package com.brivovik;

public class DataBindingTriggerClass {
}
