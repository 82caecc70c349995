/*
 * Serializable bean holding an action's exec and type strings, filled through setters and printed
 * by toString; both stay null until set.
 */
package it.zenviro.loocup.connector.reader;

import java.io.Serializable;

public class Action implements Serializable {
  private static final long serialVersionUID = 1L;
  
  private String exec;
  private String type;

  public String getExec() {
    return exec;
  }
  public String getType() {
    return type;
  }
  public void setExec(String exec) {
    this.exec = exec;
  }
  public void setType(String type) {
    this.type = type;
  }
  
  @Override
  public String toString() {
    return "Action [exec=" + exec + ", type=" + type + "]";
  }
  
}
