/*
 * Turns flat resource rows into nested trees, and neither method changes the caller's list.
 * getSResourceTree sorts a copy by orderid, then recursively gathers the children of each parent
 * id, so siblings keep that order. getSResourceRightTree first builds every node once and indexes
 * the base nodes by id. A second pass then hangs each node under its base parent.
 */
package com.lorrevo.framework.beans.ssm.util;

import com.lorrevo.framework.beans.admin.service.vo.SResourceRightTree;
import com.lorrevo.framework.beans.admin.service.vo.SResourceRightVO;
import com.lorrevo.framework.beans.admin.service.vo.SResourceTree;
import com.lorrevo.framework.beans.admin.service.vo.SResourceVO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 *      资源树工具类
 * </p>
 *
 * @title: TreeNodeUtil
 */
public final class TreeNodeUtil {

    private TreeNodeUtil() {
    }

    /**
     * 以rootId为根，把资源列表组装为嵌套的资源树，同级按orderid排序
     */
    public static List<SResourceTree> getSResourceTree(List<SResourceVO> list, String rootId) {
        // Sorting a copy leaves the input untouched. List.sort is stable, so rows with equal
        // orderid keep their input order.
        List<SResourceVO> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingInt(SResourceVO::getOrderid));
        return getSResourceChildren(sorted, rootId);
    }

    /**
     * Each call scans the whole list, so the parent links must contain no cycle; each match
     * recurses on its own id.
     */
    private static List<SResourceTree> getSResourceChildren(List<SResourceVO> list, String parentId) {
        List<SResourceTree> children = new ArrayList<>();
        for (SResourceVO vo : list) {
            // A null rootId gives an empty tree, and rows whose parentid is null are never
            // attached anywhere.
            if (parentId != null && parentId.equals(vo.getParentid())) {
                SResourceTree node = new SResourceTree();
                node.setId(vo.getResourceid());
                node.setParentId(vo.getParentid());
                node.setText(vo.getCnname());
                node.setUrl(vo.getUrl());
                node.setIcon(vo.getIcon());
                node.setOrderid(vo.getOrderid());
                // With rows A (parent root) and B (parent A), the root's children are [A], and A's
                // children are [B].
                node.setChildren(getSResourceChildren(list, vo.getResourceid()));
                children.add(node);
            }
        }
        return children;
    }

    /**
     * 把资源与资源动作行组装为权限树：资源为基础节点，下挂子资源与动作；
     * 上级资源不在列表中的资源为顶层节点
     */
    public static List<SResourceRightTree> getSResourceRightTree(List<SResourceRightVO> list) {
        List<SResourceRightVO> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingInt(SResourceRightVO::getOrderid));
        Map<String, SResourceRightTree> bases = new LinkedHashMap<>();
        List<SResourceRightTree> nodes = new ArrayList<>();
        for (SResourceRightVO vo : sorted) {
            SResourceRightTree node = new SResourceRightTree();
            node.setId(vo.getId());
            node.setParentId(vo.getParentId());
            node.setText(vo.getText());
            node.setIsBase(vo.getIsBase());
            node.setChecked(vo.getChecked());
            node.setChildren(new ArrayList<>());
            // Only base nodes are indexed, so only base nodes can receive children. If two base
            // rows share an id, the later one in sorted order replaces the earlier one and
            // receives all the children.
            if (vo.getIsBase()) {
                bases.put(vo.getId(), node);
            }
            nodes.add(node);
        }
        List<SResourceRightTree> roots = new ArrayList<>();
        for (SResourceRightTree node : nodes) {
            // Nodes are visited in sorted order, so every children list stays ordered by orderid.
            SResourceRightTree parent = bases.get(node.getParentId());
            if (parent != null) {
                parent.getChildren().add(node);
            } else if (node.getIsBase()) {
                roots.add(node);
            }
        }
        return roots;
    }
}
