package com.telbetix.service.dto.form;

/**
 * A cell of a form row. The form DTOs hold it; no member of it is used yet.
 */
public class TelbetixFormCellDTO {
}
