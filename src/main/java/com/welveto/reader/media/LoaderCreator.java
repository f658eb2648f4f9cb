/*
 * Maps a loader id to a new cursor loader; ALL_BOOK_FILE is the only recognized id and yields a
 * LocalFileLoader built from the given context.
 */
package com.welveto.reader.media;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.CursorLoader;

public class LoaderCreator {

  public final static int ALL_BOOK_FILE = 0x01;

  public static CursorLoader create(Context context, int id, Bundle params) {
    LocalFileLoader loader = null;
    switch (id) {
      case ALL_BOOK_FILE:
        loader = new LocalFileLoader(context);
        break;
      default:
        break;
    }
    // Any other id leaves loader null and ends here with IllegalArgumentException; the params
    // bundle is never read.
    if (null == loader) throw new IllegalArgumentException("The id of Loader is invalid!");
    return loader;
  }
}
