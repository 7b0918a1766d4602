/*
 * Holds the dropdown data for expense claims as four ProjectName groups, each mapped by fastjson
 * from the JSON key named in its @JSONField annotation. Each ProjectName carries a node name, an
 * istree flag and a list of ReflistBean options. Each option holds a reference id, a display name,
 * a parent id and a code.
 */
package com.zendero.user.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 员工报销下拉服务数据
 */
public class ApplyDataEntity implements Serializable {
  /**
   * A fixed UID keeps Java-serialized copies readable while the fields stay compatible; changing
   * it makes previously stored copies fail to deserialize.
   */
  private static final long serialVersionUID = 8913186213683751090L;
  //业务用途（业务用途编码）
  @JSONField(name = "ywytbm")
  private ProjectName businessUse;
  //项目
  @JSONField(name = "项目")
  private ProjectName project;
  //费用承担部门
  @JSONField(name = "费用承担部门")
  private ProjectName projectDepartment;
  //费用项目
  @JSONField(name = "费用项目")
  private ProjectName projectInCome;

  public ProjectName getProjectInCome() {
    return projectInCome;
  }

  public void setProjectInCome(ProjectName projectInCome) {
    this.projectInCome = projectInCome;
  }

  public ProjectName getProjectDepartment() {
    return projectDepartment;
  }

  public void setProjectDepartment(ProjectName projectDepartment) {
    this.projectDepartment = projectDepartment;
  }

  public ProjectName getProject() {
    return project;
  }

  public void setProject(ProjectName project) {
    this.project = project;
  }

  public ProjectName getBusinessUse() {
    return businessUse;
  }

  public void setBusinessUse(ProjectName businessUse) {
    this.businessUse = businessUse;
  }

  /**
   * One dropdown group; reflist stays null when the JSON has no such key, so callers must check it
   * before iterating.
   */
  public static class ProjectName implements Serializable {
    private static final long serialVersionUID = 3129597354654120284L;
    /**
     * Kept as a string; nothing in this class parses or checks it.
     */
    private String istree;
    private String nodename;
    private List<ReflistBean> reflist;

    public String getNodename() {
      return nodename;
    }

    public void setNodename(String nodename) {
      this.nodename = nodename;
    }

    public String getIstree() {
      return istree;
    }

    public void setIstree(String istree) {
      this.istree = istree;
    }

    public List<ReflistBean> getReflist() {
      return reflist;
    }

    public void setReflist(List<ReflistBean> reflist) {
      this.reflist = reflist;
    }

    /**
     * One selectable option; pk_parent has no getter or setter, unlike the other three fields.
     */
    public static class ReflistBean implements Serializable {
      private static final long serialVersionUID = 6489932469692748923L;
      private String pk_ref;
      private String refname;
      private String pk_parent;
      private String code;

      public String getPk_ref() {
        return pk_ref;
      }

      public void setPk_ref(String pk_ref) {
        this.pk_ref = pk_ref;
      }

      public String getRefname() {
        return refname;
      }

      public void setRefname(String refname) {
        this.refname = refname;
      }

      public String getCode() {
        return code;
      }

      public void setCode(String code) {
        this.code = code;
      }
    }
  }
}
