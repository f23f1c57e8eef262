/*
 * Shows one food standard search result. After init inflates item_food_standard and binds four
 * views, the setters fill the standard number and name as given. They also turn a category code
 * into a fixed label and an integer status into both an icon and a text. The two lookup setters
 * are the only ones that derive what is shown rather than copying their input.
 */
package cn.evmerix.tongGuangYi.view.toolbox.itemFoodStandardView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evmerix.tongGuangYi.R;

public class ItemFoodStandardResultView extends RelativeLayout {
  @BindView(R.id.tv_standard)
  TextView standard;
  @BindView(R.id.tv_standardName)
  TextView standardName;
  @BindView(R.id.tv_standardCategory)
  TextView standardCategory;
  @BindView(R.id.tv_status)
  TextView status;
  /**
   * Set only by setStatus, always together with the status text.
   */
  @BindView(R.id.ivType)
  ImageView ivType;

  public ItemFoodStandardResultView(Context context) {
    super(context);
    init(context);
  }

  public ItemFoodStandardResultView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ItemFoodStandardResultView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    View itemRoot = LayoutInflater.from(context).inflate(R.layout.item_food_standard, this);
    ButterKnife.bind(this, itemRoot);
  }

  public void setStandard(String standard) {
    this.standard.setText(standard);
  }

  public void setStandardName(String standardName) {
    this.standardName.setText(standardName);
  }

  /**
   * Codes "0" through "10" each map to one fixed label. Any other string falls through the switch
   * and sets empty text, so "11" shows nothing. A null code makes the String switch throw
   * NullPointerException.
   */
  public void setStandardCategory(String standardCategory) {
    String categoryLabel = "";
    switch (standardCategory) {
      case "0":
        categoryLabel = "检验方法与规程专业(理化)";
        break;
      case "1":
        categoryLabel = "检验方法与规程专业(微生物)";
        break;
      case "2":
        categoryLabel = "农兽残";
        break;
      case "3":
        categoryLabel = "通用标准";
        break;
      case "4":
        categoryLabel = "营养强化剂";
        break;
      case "5":
        categoryLabel = "检验方法与规程专业(毒理)";
        break;
      case "6":
        categoryLabel = "食品产品";
        break;
      case "7":
        categoryLabel = "生产经营规范";
        break;
      case "8":
        categoryLabel = "食品相关产品";
        break;
      case "9":
        categoryLabel = "食品添加剂";
        break;
      case "10":
        categoryLabel = "营养与特殊膳食食品";
        break;
    }
    this.standardCategory.setText(categoryLabel);
  }

  /**
   * Only 0 selects the limit icon and its label. Every other value, such as 1 or -1, selects the
   * prohibited icon and label, so icon and text always change together.
   */
  public void setStatus(int status) {
    if (status == 0) {
      ivType.setImageResource(R.mipmap.ic_limit);
      this.status.setText("限制类");
    } else {
      ivType.setImageResource(R.mipmap.ic_prohibited);
      this.status.setText("禁止类");
    }
  }

}
