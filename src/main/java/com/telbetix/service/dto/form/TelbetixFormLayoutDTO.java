package com.telbetix.service.dto.form;

/**
 * The layout of a form row. The form DTOs hold it; no member of it is used yet.
 */
public class TelbetixFormLayoutDTO {
}
