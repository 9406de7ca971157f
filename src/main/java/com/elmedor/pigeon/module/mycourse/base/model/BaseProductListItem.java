/*
 * Describes one course product in a list: identity, title texts, subject, teachers, labels, time
 * range, read and finished flags, and the upcoming agenda. Several getters derive their result
 * from the nested ComingAgenda rather than from a stored field, so the room tip, the exam check
 * and the room-open state all depend on whether that agenda is present.
 */
package com.elmedor.pigeon.module.mycourse.base.model;

import com.elmedor.pigeon.common.model.BaseData;
import com.elmedor.pigeon.model.common.DisplayLabel;
import com.elmedor.pigeon.model.common.Subject;
import com.elmedor.pigeon.model.common.episode.agenda.AgendaType;
import com.elmedor.pigeon.model.common.lesson.CourseType;
import com.elmedor.pigeon.model.common.teacher.Teacher;

import java.util.List;

public class BaseProductListItem extends BaseData {

  private static final long serialVersionUID = -6218216520556159208L;
  private int agendaCount;
  private ComingAgenda comingAgenda;
  /**
   * Kept as the raw string; getCourseType converts it through CourseType.fromString on every call.
   */
  private String courseType;

  private List<DisplayLabel> displayLabels;
  private long endTime;
  private String episodeCountDesc;
  private boolean finished;
  private int id;
  private long startTime;

  private Subject subject;
  private String subtitle;
  private List<Teacher> teachers;
  private String teacherAndTimeDesc;
  private String title;
  private boolean unread;

  public int getAgendaCount() {
    return agendaCount;
  }

  public String getTeacherAndTimeDesc() {
    return teacherAndTimeDesc;
  }

  public ComingAgenda getComingAgenda() {
    return comingAgenda;
  }

  public CourseType getCourseType() {
    return CourseType.fromString(courseType);
  }

  public List<DisplayLabel> getDisplayLabels() {
    return displayLabels;
  }

  public long getEndTime() {
    return endTime;
  }

  public String getEpisodeCountDesc() {
    return episodeCountDesc;
  }


  public int getId() {
    return id;
  }

  /**
   * Returns an empty string, not null, when there is no coming agenda, so callers can show it
   * directly.
   */
  public String getRoomStatusTip() {
    return comingAgenda == null ? "" : comingAgenda.getPhaseTip();
  }

  public long getStartTime() {
    return startTime;
  }

  public Subject getSubject() {
    return subject;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public List<Teacher> getTeachers() {
    return teachers;
  }

  public String getTitle() {
    return title;
  }

  public boolean isClassOver() {
    return finished;
  }


  public boolean isComingAgendaExam() {
    return comingAgenda != null && comingAgenda.getType() == AgendaType.JAM;
  }

  /**
   * A finished course is never reported as open, even if its coming agenda says the room is open;
   * a missing agenda also gives false.
   */
  public boolean isRoomOpen() {
    return !isClassOver() && comingAgenda != null && comingAgenda.isRoomOpen();
  }
}
