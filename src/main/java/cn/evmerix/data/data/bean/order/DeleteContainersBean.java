package cn.evmerix.data.data.bean.order;

/**
 * 删除柜号的返回（页面不读取其内容）
 */
public class DeleteContainersBean {
}
