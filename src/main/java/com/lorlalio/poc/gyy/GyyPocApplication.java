package com.lorlalio.poc.gyy;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the service. It scans com.lorlalio, so the framework and approval-platform stand-ins in
 * stubs/ are found beside the project's own beans.
 */
@SpringBootApplication(scanBasePackages = "com.lorlalio")
@MapperScan("com.lorlalio.poc.gyy.mapper")
public class GyyPocApplication {

    public static void main(String[] args) {
        SpringApplication.run(GyyPocApplication.class, args);
    }
}
