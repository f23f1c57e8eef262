/*
 * Gives combined views a getter and setter pair for an arbitrary tag object.
 */
package cn.evmerix.view.combinedView;

public interface BaseView {

    Object getViewTag();

    void setViewTag(Object object);
}
