/*
 * A lesson product list item that adds a lesson id and lets a non-empty tedLabel stand in for the
 * subject.
 */
package com.elmedor.pigeon.module.mycourse.base.model;

import com.elmedor.android.common.util.StringUtils;
import com.elmedor.pigeon.model.common.Subject;

public class LessonProductListItem extends BaseProductListItem {

  private static final long serialVersionUID = -2700076679814118273L;

  private int lessonId;
  private String tedLabel;

  public int getLessonId() {
    return lessonId;
  }

  @Override
  public Subject getSubject() {
    // When tedLabel is set, each call builds a new Subject from it instead of returning the stored
    // subject.
    if (!StringUtils.isEmpty(tedLabel)) {
      return new Subject(tedLabel);
    }
    return super.getSubject();
  }
}
