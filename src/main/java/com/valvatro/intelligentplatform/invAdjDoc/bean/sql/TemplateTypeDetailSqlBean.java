/*
 * Plain holder for one Long id, set either through the one-argument constructor or through setId
 * after the no-argument one.
 */
package com.valvatro.intelligentplatform.invAdjDoc.bean.sql;

/**
 * 选择子单据类型
 */
public class TemplateTypeDetailSqlBean {

  private Long id;

  public TemplateTypeDetailSqlBean(Long id) {
    this.id = id;
  }

  public TemplateTypeDetailSqlBean() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }
}
