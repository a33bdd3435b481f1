/*
 * Sorts files newest first by last-modified time. A positive difference returns -1, so the later
 * file comes first. For example, 2000 minus 1000 gives -1, and equal times give 0.
 */
package com.quarotro.wholesale.page.settings;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator<File> {
  final AboutUsFragment fragment;

  FileModifiedComparator(final AboutUsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int compare(File o1,
      File o2) {
    long diff = o1.lastModified() - o2.lastModified();
    if (diff > 0) {
      return -1;
    } else {
      return diff == 0 ? 0 : 1;
    }
  }

  @Override
  public boolean equals(Object o) {
    return true;
  }
}
