package cn.evmerix.base.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Activity 基类
 */
public class BaseActivity extends AppCompatActivity {
}
