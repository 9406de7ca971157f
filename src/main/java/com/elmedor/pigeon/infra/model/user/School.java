/*
 * Plain data holder for a school's id, name and parentId, all in public fields.
 */
package com.elmedor.pigeon.infra.model.user;

import com.elmedor.pigeon.common.model.BaseData;

public class School extends BaseData {

    public int id;
    public String name;
    public int parentId;
}
