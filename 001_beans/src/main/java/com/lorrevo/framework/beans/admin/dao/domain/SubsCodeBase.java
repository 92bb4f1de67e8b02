/*
 * Carries an old and a new SubsCode string as one argument; SResourceService.updateUrlBySubsCode
 * takes this bean.
 */
package com.lorrevo.framework.beans.admin.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class SubsCodeBase extends BaseInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Package-private, so classes in this package can also read or set these fields directly,
     * bypassing the accessors.
     */
    String newSubsCode;
    String oldSubsCode;

    public String getNewSubsCode() {
        return newSubsCode;
    }

    public void setNewSubsCode(String newSubsCode) {
        this.newSubsCode = newSubsCode;
    }

    public String getOldSubsCode() {
        return oldSubsCode;
    }

    public void setOldSubsCode(String oldSubsCode) {
        this.oldSubsCode = oldSubsCode;
    }
}
