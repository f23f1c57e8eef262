/*
 * Declares an empty FileProvider subclass, so all of its behavior comes from the support library
 * class.
 */
package cn.evmerix.tongGuangYi.bean;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
