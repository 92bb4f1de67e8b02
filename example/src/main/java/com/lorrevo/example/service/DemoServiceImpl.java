/*
 * An in-memory DemoService over a sorted concurrent map keyed by id. Inserts never overwrite.
 * Updates and deletes return 1 or 0 for whether the id was present. List queries return records in
 * id order, filtered by name when one is given.
 */
package com.lorrevo.example.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * Keeps the records in memory, by id; a query matches on the fields it fills.
 */
@Service
public class DemoServiceImpl implements DemoService {

    private final Map<String, DemoDTO> records = new ConcurrentSkipListMap<>();

    @Override
    public int insert(DemoDTO dto) {
        // A duplicate id keeps the first record and returns -1. ConcurrentSkipListMap rejects a
        // null id with NullPointerException.
        return records.putIfAbsent(dto.getId(), dto) == null ? 1 : -1;
    }

    @Override
    public int batchInsert(List<DemoDTO> dtoList) {
        int num = 0;
        for (DemoDTO dto : dtoList) {
            // A duplicate adds 0 rather than -1, so three records with one duplicate give 2.
            num += Math.max(insert(dto), 0);
        }
        return num;
    }

    @Override
    public int updateByPk(DemoDTO dto) {
        return records.replace(dto.getId(), dto) == null ? 0 : 1;
    }

    @Override
    public int deleteByPk(DemoDTO dto) {
        return records.remove(dto.getId()) == null ? 0 : 1;
    }

    @Override
    public DemoDTO queryByPk(DemoDTO dto) {
        return records.get(dto.getId());
    }

    @Override
    public List<DemoDTO> queryListByPage(DemoDTO dto) {
        // No paging is applied; every matching record comes back.
        return queryList(dto);
    }

    @Override
    public List<DemoDTO> queryList(DemoDTO dto) {
        return records.values().stream()
                .filter(r -> dto.getName() == null || Objects.equals(dto.getName(), r.getName()))
                .collect(Collectors.toCollection(ArrayList::new));
    }
}
