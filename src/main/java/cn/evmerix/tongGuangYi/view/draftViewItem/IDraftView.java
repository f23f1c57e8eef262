package cn.evmerix.tongGuangYi.view.draftViewItem;

/**
 * @desc 当前类的作用：接口定义
 */

public interface IDraftView {



}
