package cn.evmerix.data.data.bean.order;

/**
 * 订单列表的一行：与报关详情同一份订单数据（id、code、bLNo、containerNo、status、submitTime、cost、oStatusName…）
 */
public class ItemsBean extends DeclarationDetailBean {
}
