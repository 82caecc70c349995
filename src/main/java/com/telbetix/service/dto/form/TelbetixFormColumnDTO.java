package com.telbetix.service.dto.form;

/**
 * A column of a form. The form DTOs hold it; no member of it is used yet.
 */
public class TelbetixFormColumnDTO {
}
