/*
 * Service bean for role-right rows, each holding a role number, resource id and action id, built
 * on SRolerightDao. Besides the same CRUD and list pattern as the role service, it offers two bulk
 * replace operations. saveSRoleRight rewrites rights from a comma-separated action string and adds
 * rows gathered by repeated queryParentResInfo lookups. saveSRoleRightTree clears all of a role's
 * rights and rebuilds them from a checked resource tree. Both run a delete and then a batch
 * insert, returning the insert count when rows are inserted and the delete count otherwise.
 */
package com.lorrevo.framework.beans.admin.service.impl;

import com.lorrevo.framework.beans.admin.dao.SRolerightDao;
import com.lorrevo.framework.beans.admin.dao.domain.SRoleright;
import com.lorrevo.framework.beans.admin.service.facade.SRolerightService;
import com.lorrevo.framework.beans.admin.service.vo.SResourceRightTree;
import com.lorrevo.framework.beans.admin.service.vo.SRolerightVO;
import com.lorrevo.framework.beans.core.base.FrameworkService;
import com.lorrevo.framework.beans.core.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sRolerightServiceImpl")
public class SRolerightServiceImpl implements SRolerightService, FrameworkService {


    private static Logger logger = LoggerFactory.getLogger(SRolerightServiceImpl.class);
    /**
     * The description value given to every queryParentResInfo call in getParentResActId, where it
     * narrows the lookup.
     */
    private static final String RESOURCE_DESCRIBE = "菜单访问";
    @Autowired
    private SRolerightDao sRolerightDao;

    /**
     * 插入sRoleright表信息
     *
     * @param inSRolerightVo
     * @return
     */
    @Override
    public int insertSRoleright(SRolerightVO inSRolerightVo) {
        // toString runs before the try block, so a null VO throws here instead of yielding -1.
        logger.debug("当前新增数据为:" + inSRolerightVo.toString());
        int num = 0;
        try {
            SRoleright sRoleright = new SRoleright();
            beanCopy(inSRolerightVo, sRoleright);
            num = sRolerightDao.insertSRoleright(sRoleright);
        } catch (Exception e) {
            logger.error("新增数据发生异常!", e);
            num = -1;
        }
        logger.debug("当前新增数据条数为:" + num);

        return num;
    }

    /**
     * 删除sRoleright表信息
     *
     * @param inSRolerightVo
     * @return
     */
    @Override
    public int deleteByPk(SRolerightVO inSRolerightVo) {
        logger.debug("当前删除数据条件为:" + inSRolerightVo);
        int num = 0;
        try {
            SRoleright sRoleright = new SRoleright();
            beanCopy(inSRolerightVo, sRoleright);
            num = sRolerightDao.deleteByPk(sRoleright);
        } catch (Exception e) {
            logger.error("删除数据发生异常!", e);
            // -1 flags a caught failure, distinct from 0 rows deleted.
            num = -1;
        }
        logger.debug("根据条件:" + inSRolerightVo + "删除的数据条数为" + num);
        return num;
    }

    /**
     * 修改sRoleright表信息
     *
     * @param inSRolerightVo
     * @return
     */
    @Override
    public int updateByPk(SRolerightVO inSRolerightVo) {
        logger.debug("当前修改数据为:" + inSRolerightVo.toString());
        int num = 0;
        try {
            SRoleright sRoleright = new SRoleright();
            beanCopy(inSRolerightVo, sRoleright);
            num = sRolerightDao.updateByPk(sRoleright);
        } catch (Exception e) {
            logger.error("修改数据发生异常!", e);
            num = -1;
        }
        logger.debug("根据条件:" + inSRolerightVo + "修改的数据条数为" + num);
        return num;
    }

    /**
     * 查询sRoleright表信息
     *
     * @param inSRolerightVo
     * @return
     */
    @Override
    public SRolerightVO queryByPk(SRolerightVO inSRolerightVo) {
        logger.debug("当前查询参数信息为:" + inSRolerightVo);
        try {
            SRoleright querySRoleright = new SRoleright();
            beanCopy(inSRolerightVo, querySRoleright);
            SRoleright queryRslSRoleright = sRolerightDao.queryByPk(querySRoleright);
            if (Objects.nonNull(queryRslSRoleright)) {
                // Converts the found row into a new SRolerightVO. A missing row or any exception
                // ends at the null return below.
                SRolerightVO outSRolerightVo = (SRolerightVO) beanCopy(queryRslSRoleright, new SRolerightVO());
                logger.debug("当前查询结果为:" + outSRolerightVo.toString());
                return outSRolerightVo;
            } else {
                logger.debug("当前查询结果为空!");
            }
        } catch (Exception e) {
            logger.error("查询数据发生异常!", e);
        }

        return null;
    }

    /**
     * 查询本人所属sRoleright表信息
     *
     * @param sRolerightVo
     * @return
     */
    @Override
    public List<SRolerightVO> queryAllOwner(SRolerightVO sRolerightVo) {
        logger.debug("当前查询本人所属数据信息的参数信息为:" + sRolerightVo.toString());
        List<SRolerightVO> list = null;

        try {
            // The VO itself is the DAO parameter. pageSet then receives the raw rows with the VO
            // before conversion.
            List<SRoleright> sRolerights = sRolerightDao.queryAllOwnerByPage(sRolerightVo);
            logger.debug("当前查询本人所属数据信息的结果集数量为:" + sRolerights.size());
            pageSet(sRolerights, sRolerightVo);
            list = beansCopy(sRolerights, SRolerightVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }

        return list;
    }

    /**
     * 查询本机构下sRoleright表信息
     *
     * @param sRolerightVo
     * @return
     */
    @Override
    public List<SRolerightVO> queryAllCurrOrg(SRolerightVO sRolerightVo) {
        logger.debug("当前查询本人所属机构数据信息的参数信息为:" + sRolerightVo.toString());
        // The query and the size log run outside the try block, so DAO exceptions reach the
        // caller. Only pageSet and the copy are guarded.
        List<SRoleright> sRolerights = sRolerightDao.queryAllCurrOrgByPage(sRolerightVo);
        logger.debug("当前查询本人所属机构数据信息的结果集数量为:" + sRolerights.size());
        List<SRolerightVO> list = null;
        try {
            pageSet(sRolerights, sRolerightVo);
            list = beansCopy(sRolerights, SRolerightVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }

        return list;
    }

    /**
     * 查询本机构及以下sRoleright表信息
     *
     * @param sRolerightVo
     * @return
     */
    @Override
    public List<SRolerightVO> queryAllCurrDownOrg(SRolerightVO sRolerightVo) {
        logger.debug("当前查询本人所属机构及以下数据信息的参数信息为:" + sRolerightVo.toString());
        // Same as queryAllCurrOrg: query errors propagate, and only conversion errors give a null
        // list.
        List<SRoleright> sRolerights = sRolerightDao.queryAllCurrDownOrgByPage(sRolerightVo);
        logger.debug("当前查询本人所属机构及以下数据信息的结果集数量为:" + sRolerights.size());
        List<SRolerightVO> list = null;
        try {
            pageSet(sRolerights, sRolerightVo);
            list = beansCopy(sRolerights, SRolerightVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return list;
    }

    /**
     * 自定义查询sRoleright表信息
     *
     * @param sRolerightVo
     * @return
     */
    @Override
    public List<SRolerightVO> queryAllByCondition(SRolerightVO sRolerightVo) {
        List<SRolerightVO> result = null;
        logger.debug("当前查询的参数信息为:" + sRolerightVo.toString());
        // This query is also outside the try block and has no pageSet step. The VO goes straight
        // to the DAO, and only the conversion falls back to null.
        List<SRoleright> sRolerights = sRolerightDao.queryAllByCondition(sRolerightVo);
        logger.debug("当前查询信息的结果集数量为:" + sRolerights.size());
        try {
            result = beansCopy(sRolerights, SRolerightVO.class);
        } catch (Exception e) {
            logger.error("数据转换出现异常!", e);
        }
        return result;
    }

    @Override
    public int saveSRoleRight(SRolerightVO sRolerightVO) {
        // result first holds the delete count and is overwritten by the insert count once any
        // action id is present.
        int result = 0;
        SRoleright sRoleright = new SRoleright();
        beanCopy(sRolerightVO, sRoleright);
        // The delete takes an SRoleright built from the whole VO, so which existing rows it
        // removes depends on the fields beanCopy filled.
        result += sRolerightDao.deleteSRoleRight(sRoleright);
        List<String> actIdList = null;
        String actIdStr = sRolerightVO.getActIdStr();
        // split drops trailing empty strings. "add,edit" gives two ids, and "," gives none and
        // skips the insert. "add,,edit" keeps an empty id between the two.
        if (!StringUtils.isEmpty(actIdStr)) {
            actIdList = Arrays.asList(actIdStr.split(","));
        }
        if (Objects.nonNull(actIdList) && actIdList.size() > 0) {
            String sourceId = sRoleright.getResourceid();
            String roleNo = sRoleright.getRoleno();
            // The lookup rows start the batch. That list is an ArrayList, so action rows can be
            // appended to it, while the Arrays.asList result above is fixed-size and is only
            // iterated.
            List<SRoleright> sRoleRightList = getParentResActId(sourceId, roleNo);
            for(String actId : actIdList) {
                // Each action id becomes its own row for this role and resource. For example, role
                // R1, resource M1 and "add,edit" append (R1, M1, add) and (R1, M1, edit).
                SRoleright temp = new SRoleright();
                temp.setRoleno(roleNo);
                temp.setResourceid(sourceId);
                temp.setActid(actId);
                sRoleRightList.add(temp);
            }
            // One batch insert covers the lookup rows and the action rows, and its count replaces
            // the delete count.
            result = sRolerightDao.insertBatch(sRoleRightList);
        }
        return result;
    }

    /**
     * An empty or fully unchecked tree leaves the role with no rights at all.
     */
    @Override
    public int saveSRoleRightTree(List<SResourceRightTree> tree, String roleno) {
        int result = 0;
        SRoleright sRoleright = new SRoleright();
        sRoleright.setRoleno(roleno);
        // Only roleno is set for the delete, and its count is overwritten by the insert count when
        // the tree gives rows. The rows built from the tree become the role's full set of rights.
        result = sRolerightDao.deleteByRoleno(sRoleright);
        List<SRoleright> sRolerightList = this.getTreeSRoleRights(tree, roleno);
        if (sRolerightList.size() > 0) {
            result = sRolerightDao.insertBatch(sRolerightList);
        }
        return result;
    }

    /**
     * Flattens the tree depth-first into rows. A checked base item yields a "visit" row on its own
     * id, added after its children's rows. A checked non-base item yields a row on its parent's
     * id, with its own id as the action. Unchecked items add nothing and their children are not
     * visited, and a non-base item's children are never read. For example, base M1 checked, with
     * checked child "add" whose parent is M1, gives (M1, add) then (M1, visit).
     */
    private List<SRoleright> getTreeSRoleRights(List<SResourceRightTree> tree, String roleno) {
        List<SRoleright> result = new ArrayList<>();
        for(SResourceRightTree item : tree) {
            // A new SRoleright is made for every item, but it joins the result only when one of
            // the branches fills it.
            SRoleright sRoleright = new SRoleright();
            if (item.getIsBase() && item.getChecked()) {
                sRoleright.setRoleno(roleno);
                sRoleright.setResourceid(item.getId());
                sRoleright.setActid("visit");
                if (item.getChildren().size() > 0) {
                    result.addAll(this.getTreeSRoleRights(item.getChildren(), roleno));
                }
                result.add(sRoleright);
            } else {
                if (item.getChecked()) {
                    sRoleright.setRoleno(roleno);
                    sRoleright.setResourceid(item.getParentId());
                    sRoleright.setActid(item.getId());
                    result.add(sRoleright);
                }
            }
        }
        return result;
    }

    /**
     * Walks from resourceId through queryParentResInfo. Each round keeps only the first row,
     * records it when its actid is non-empty, and queries again with that row's resourceid,
     * stopping once the DAO returns null or an empty list. For example, M3 may return a row for M2
     * with actid visit, which is kept. M2 may then return a row for M1 with an empty actid, which
     * is skipped, and an empty list ends the walk, giving [M2 visit].
     */
    private List<SRoleright> getParentResActId(String resourceId, String roleNo) {
        List<SRoleright> result = new ArrayList<>();
        List<SRoleright> sRoleRightList = sRolerightDao.queryParentResInfo(resourceId, RESOURCE_DESCRIBE, roleNo);
        while (Objects.nonNull(sRoleRightList) && sRoleRightList.size() > 0) {
            SRoleright sRoleright = sRoleRightList.get(0);
            if(StringUtil.isStrNotEmpty(sRoleright.getActid())){
                // roleNo is set on the returned row so every kept row carries the role being
                // saved.
                sRoleright.setRoleno(roleNo);
                result.add(sRoleright);
            }
            sRoleRightList = sRolerightDao.queryParentResInfo(sRoleright.getResourceid(), RESOURCE_DESCRIBE, roleNo);
        }
        return result;
    }
}
