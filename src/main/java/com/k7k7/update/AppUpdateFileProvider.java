package com.k7k7.update;

import androidx.core.content.FileProvider;

/**
 * FileProvider子类
 */
public class AppUpdateFileProvider extends FileProvider {

}
