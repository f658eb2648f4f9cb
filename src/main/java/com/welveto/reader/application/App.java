package com.welveto.reader.application;

import android.app.Application;

/**
 * 阅读器模块的Application, 应用的MainApplication继承它
 */
public class App extends Application {
}
