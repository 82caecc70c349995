/*
 * Copies a tree node and its whole subtree into DTOs and back, recursing once per level in both
 * directions. convert fills the shared data-structure parts, then the content object, the columns
 * and each child in order. convertBack mirrors this and also restores messages. The one object
 * converter in the field handles the content of every node in the tree.
 */
package com.telbetix.service.dto.converter;

import com.telbetix.service.dto.tree.TelbetixTreeNodeDTO;

import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.ArrayList;

/**
 * Converts a tree to its DTO and back: each node's object and children, the root's columns and
 * the parts of every data structure.
 */
public class TelbetixTreeNode2DTOConverter extends Telbetix2DTODataStructureConverter<TelbetixTreeNode, TelbetixTreeNodeDTO> {

    private final TelbetixObject2DTOConverter objects = new TelbetixObject2DTOConverter();

    @Override
    public TelbetixTreeNodeDTO convert(TelbetixTreeNode node) {
        TelbetixTreeNodeDTO dto = new TelbetixTreeNodeDTO();
        convertCommon(node, dto);
        dto.setContent(objects.convert(node.getContent()));
        // Columns are set only when the node has some, so a node without columns leaves the DTO's
        // column value untouched.
        if (!node.getColumnsMap().isEmpty()) {
            dto.setColumns(TelbetixTable2DTOConverter.convertColumns(node.getColumnsMap().values()));
        }
        for (TelbetixTreeNode child : node.getChildren()) {
            // Assumes the new DTO already holds a children list to add to.
            dto.getChildren().add(convert(child));
        }
        return dto;
    }

    @Override
    public TelbetixTreeNode convertBack(TelbetixTreeNodeDTO dto) {
        TelbetixTreeNode node = new TelbetixTreeNode();
        convertCommonBack(dto, node);
        // Messages are restored here, apart from convertCommonBack.
        node.setMessages(convertMessagesBack(dto.getMessages()));
        node.setContent(objects.convertBack(dto.getContent()));
        // A null column list is replaced by an empty one, so no columns are added for it.
        node.getColumnsMap().putAll(TelbetixTable2DTOConverter.convertColumnsBack(
                dto.getColumns() == null ? new ArrayList<>() : dto.getColumns()));
        for (TelbetixTreeNodeDTO child : dto.getChildren()) {
            node.add(convertBack(child));
        }
        return node;
    }
}
