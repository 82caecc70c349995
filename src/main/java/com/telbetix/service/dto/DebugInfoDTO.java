package com.telbetix.service.dto;

/**
 * The debug info of a form. A form DTO holds it; no member of it is used yet.
 */
public class DebugInfoDTO {
}
