package com.jalsavo.clofthel;

public final class R {
  private R() {}
  public static final class color {
    private color() {}
    public static int colorPrimary=0x7f060035;
    public static int colorPrimaryDark=0x7f060036;
    public static int iconBackground=0x7f060079;
    public static int splashscreen_background=0x7f060319;
  }
  public static final class drawable {
    private drawable() {}
    public static int assets_mainlogo=0x7f080077;
    public static int ic_launcher_background=0x7f0800f8;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backicon=0x7f08018a;
    public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask=0x7f08018b;
    public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon=0x7f08018c;
    public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon=0x7f08018d;
    public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon=0x7f08018e;
    public static int rn_edit_text_material=0x7f0801a0;
    public static int splashscreen_logo=0x7f0801a8;
  }
  public static final class integer {
    private integer() {}
    public static int react_native_dev_server_port=0x7f0b0045;
  }
  public static final class mipmap {
    private mipmap() {}
    public static int ic_launcher=0x7f0f0000;
    public static int ic_launcher_foreground=0x7f0f0001;
    public static int ic_launcher_round=0x7f0f0002;
  }
  public static final class raw {
    private raw() {}
    public static int keep=0x7f110001;
    public static int node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons=0x7f110002;
  }
  public static final class string {
    private string() {}
    public static int app_name=0x7f12001d;
    public static int default_web_client_id=0x7f120064;
    public static int expo_splash_screen_resize_mode=0x7f1200b2;
    public static int expo_splash_screen_status_bar_translucent=0x7f1200b3;
    public static int gcm_defaultSenderId=0x7f1200bb;
    public static int google_api_key=0x7f1200bc;
    public static int google_app_id=0x7f1200bd;
    public static int google_crash_reporting_api_key=0x7f1200be;
    public static int google_storage_bucket=0x7f1200bf;
    public static int project_id=0x7f12013a;
    public static int react_native_dev_server_ip=0x7f12013c;
  }
  public static final class style {
    private style() {}
    public static int AppTheme=0x7f13000d;
    public static int Theme_App_SplashScreen=0x7f13023c;
  }
}
