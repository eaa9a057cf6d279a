/*
 * Empty package-private class with no members or annotations.
 */
package com.brivovik;

class MyApplication_ComponentTreeDeps {
}
