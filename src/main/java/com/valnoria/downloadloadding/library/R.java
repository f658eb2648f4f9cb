package com.valnoria.downloadloadding.library;

public final class R {
  private R() {}

  public static final class attr {
    public static final int arrow_color = 0x7f04003d;

    public static final int done_text_color = 0x7f040191;

    /**
     *加载进度圈颜色
     */
    public static final int loading_circle_back_color = 0x7f0402f2;

    /**
     *加载线条颜色
     */
    public static final int loading_line_color = 0x7f0402f3;

    /**
     *完成线条颜色
     */
    public static final int progress_line_color = 0x7f0403b5;

    /**
     *加载进度文案颜色
     */
    public static final int progress_text_color = 0x7f0403b6;

    private attr() {}
  }

  public static final class string {
    public static final int app_name = 0x7f110073;

    private string() {}
  }

  public static final class styleable {
    public static final int[] GADownloadingView = { 0x7f04003d, 0x7f040191, 0x7f0402f2, 0x7f0402f3, 0x7f0403b5, 0x7f0403b6 };

    public static final int GADownloadingView_arrow_color = 0;

    public static final int GADownloadingView_done_text_color = 1;

    public static final int GADownloadingView_loading_circle_back_color = 2;

    public static final int GADownloadingView_loading_line_color = 3;

    public static final int GADownloadingView_progress_line_color = 4;

    public static final int GADownloadingView_progress_text_color = 5;

    private styleable() {}
  }
}
