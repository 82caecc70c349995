package com.telbetix.service.dto.table;

/**
 * The message on an output field. OutputFieldDTO holds it; no member of it is used yet.
 */
public class OutputFieldMessageDTO {
}
