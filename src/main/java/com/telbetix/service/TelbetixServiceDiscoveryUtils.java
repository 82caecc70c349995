/*
 * Builds a table that describes services found by scanning the classpath for classes annotated
 * with Service. discover looks up one service by name and pairs the five columns from
 * createColumnsMap with rows from calculateDiscoveredRows. That method turns each service into
 * rows through calculateFunctionsRows: one row per public method annotated with Function,
 * repeating the service's name and description. Row map keys reuse the column-code constants, so
 * each cell lands under its column. Every cell text is prefixed with ";;".
 */
package com.telbetix.service;

import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.Row;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.TelbetixTableImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.reflections.Reflections;

/**
 * Lists every class under com.telbetix annotated with Service, one table row per Function method it
 * exposes.
 */
public class TelbetixServiceDiscoveryUtils {
    /**
     * Column codes, also used as row map keys, so a cell is found by the same code as its column.
     */
    public static final String SERVICE_NAME = "SERVICE_NAME";
    public static final String SERVICE_DESC = "SERVICE_DESC";
    public static final String FUNCTION = "FUNCTION";
    public static final String FUNCTION_DESC = "FUNCTION_DESC";
    public static final String FUNCTION_RET = "FUNCTION_RET";

    /**
     * One TelbetixService per annotated class, in the iteration order of the set returned by
     * Reflections.
     */
    public static List<TelbetixService> discoverTelbetixServices() {
        List<TelbetixService> telbetixServices = new ArrayList<>();

        Set<Class<?>> annotated = getClassesAnnotatedWithService();

        annotated.forEach(clazz -> telbetixServices.add(new TelbetixService(clazz)));

        return telbetixServices;
    }

    /**
     * The name is matched case-insensitively against each Service annotation value. If several
     * classes share a name, the first in the set's iteration order wins. With no match, or a null
     * name (equalsIgnoreCase(null) is false), null is passed to the TelbetixService constructor.
     */
    public static TelbetixService discoverTelbetixServiceByName(String serviceName) {
        Class<?> clazz = getClassesAnnotatedWithService().stream() //
                .filter(service -> service.getAnnotation(Service.class).value().equalsIgnoreCase(serviceName)) //
                .findFirst().orElse(null);
        return new TelbetixService(clazz);
    }

    private static Set<Class<?>> getClassesAnnotatedWithService() {
        // Rescans on every call, and only classes under the com.telbetix prefix are found.
        Reflections reflections = new Reflections("com.telbetix");
        return reflections.getTypesAnnotatedWith(Service.class);
    }

    /**
     * The table gets an empty Service object, the fixed columns and the function rows of the
     * single named service.
     */
    public static TelbetixTable discover(String serviceName) {
        TelbetixTable table = new TelbetixTableImpl();

        table.setService(new it.zenviro.transformer.Service());

        table.getColumnsMap().putAll(createColumnsMap());

        List<TelbetixService> discoveredTelbetixServices = new ArrayList<TelbetixService>();

        discoveredTelbetixServices.add(discoverTelbetixServiceByName(serviceName));

        // A null excluded set disables filtering, so the one looked-up service is always kept.
        List<Map<String, TelbetixObject>> rows = calculateDiscoveredRows(discoveredTelbetixServices, null);

        rows.stream().forEach(row -> table.addRow(new Row(row)));

        return table;
    }

    /**
     * Function rows of all kept services are flattened into one list in service order. A service
     * is skipped only when the set is non-null and contains its exact name, which is
     * case-sensitive, unlike the lookup by name. Example: excluded {"A"} with services A and B
     * gives only B's rows.
     */
    public static List<Map<String, TelbetixObject>> calculateDiscoveredRows(List<TelbetixService> discoveredTelbetixServices, Set<String> excludedServices) {
        List<Map<String, TelbetixObject>> rows = new LinkedList<>();

        discoveredTelbetixServices.stream().forEach(telbetixService -> {

            if ((excludedServices != null && !excludedServices.contains(telbetixService.getServiceName())) || excludedServices == null) {

                Map<String, TelbetixObject> serviceRow = new LinkedHashMap<>();
                // The service row is never added on its own. It is a template copied into each
                // function row, so a service with no Function methods adds nothing.
                serviceRow.put(SERVICE_NAME, new TelbetixObject(";;" + telbetixService.getServiceName()));
                serviceRow.put(SERVICE_DESC, new TelbetixObject(";;" + telbetixService.getServiceDescription()));

                rows.addAll(calculateFunctionsRows(serviceRow, telbetixService));

            }
        });

        return rows;
    }

    public static List<Map<String, TelbetixObject>> calculateFunctionsRows(Map<String, TelbetixObject> serviceRow, TelbetixService telbetixService) {
        List<Map<String, TelbetixObject>> functionsRows = new LinkedList<>();
        // A name that no annotated class carries gives a service without a class, and no rows.
        if (telbetixService.getClazz() == null) {
            return functionsRows;
        }

        // getMethods covers public methods, including inherited ones, and the JDK gives no
        // guaranteed order, so row order may vary.
        Arrays.stream(telbetixService.getClazz().getMethods()) //
                .filter(method -> method.getAnnotation(Function.class) != null) //
                .forEach(method -> {
                    // Copying first keeps SERVICE_NAME and SERVICE_DESC ahead of the function
                    // cells in the LinkedHashMap. The same TelbetixObject instances are shared by
                    // every row of a service.
                    Map<String, TelbetixObject> functionRow = new LinkedHashMap<>();
                    for (Map.Entry<String, TelbetixObject> serviceRowCells : serviceRow.entrySet()) {
                        functionRow.put(serviceRowCells.getKey(), serviceRowCells.getValue());
                    }
                    Function f = method.getAnnotation(Function.class);
                    functionRow.put(FUNCTION, new TelbetixObject(";;" + f.value()));
                    FunctionDescription functionDescription = method.getAnnotation(FunctionDescription.class);
                    // Without a FunctionDescription the FUNCTION_DESC key is left out of the row
                    // rather than set to an empty value.
                    if (functionDescription != null) {
                        functionRow.put(FUNCTION_DESC, new TelbetixObject(";;" + functionDescription.value()));
                    }
                    // Uses the simple name without generics, e.g. a method returning
                    // java.util.List<String> gives ";;List".
                    functionRow.put(FUNCTION_RET, new TelbetixObject(";;" + method.getReturnType().getSimpleName()));

                    functionsRows.add(functionRow);
                });

        return functionsRows;
    }

    /**
     * Insertion order fixes the column order: name, description, function, function description,
     * return type, each with width "100".
     */
    public static Map<String, Column> createColumnsMap() {
        Map<String, Column> map = new LinkedHashMap<>();

        Column serviceName = new Column(SERVICE_NAME);
        serviceName.setText("Service name");
        serviceName.setLun("100");
        map.put(serviceName.getCode(), serviceName);

        Column serviceDesc = new Column(SERVICE_DESC);
        serviceDesc.setText("Service description");
        serviceDesc.setLun("100");
        map.put(serviceDesc.getCode(), serviceDesc);

        Column function = new Column(FUNCTION);
        function.setText("Function");
        function.setLun("100");
        map.put(function.getCode(), function);

        Column functionDesc = new Column(FUNCTION_DESC);
        functionDesc.setText("Function description");
        functionDesc.setLun("100");
        map.put(functionDesc.getCode(), functionDesc);

        Column functionRet = new Column(FUNCTION_RET);
        functionRet.setText("Function return type");
        functionRet.setLun("100");
        map.put(functionRet.getCode(), functionRet);

        return map;
    }

}
