/*
 * Watches one directory for newly created .mrpack or .zip files and hands each one to Modpackpack
 * on its own daemon thread. run blocks on a WatchService until the thread is interrupted or the
 * key stops being valid. stop closes the service, and run also calls it on every exit. For each
 * match, the current mod set is captured first, then processPack and triggerClientToastIfInstalled
 * run in that order on the worker.
 */
package com.lorrerio.modpackpack;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Set;

public class ModpackWatcher implements Runnable {

    private final Path watchDir;
    private final Modpackpack modpackpack;
    /**
     * Created inside run, so calling stop before run has started does nothing.
     */
    private WatchService watchService;


    public ModpackWatcher(Path watchDir, Modpackpack modpackpack) {
        this.watchDir = watchDir;
        this.modpackpack = modpackpack;
    }

    @Override
    public void run() {
        try {
            watchService = FileSystems.getDefault().newWatchService();
            // Only creation events are registered; modified or deleted files are never reported.
            watchDir.register(watchService, StandardWatchEventKinds.ENTRY_CREATE);

            Modpackpack.LOGGER.info("[Modpackpack] modpacks 폴더 실시간 감시 시작;;;;");

            while (!Thread.currentThread().isInterrupted()) {
                // Blocks until events arrive; an interrupt throws InterruptedException, which ends
                // the loop.
                WatchKey key = watchService.take();

                for (WatchEvent<?> event : key.pollEvents()) {
                    WatchEvent.Kind<?> kind = event.kind();
                    if (kind == StandardWatchEventKinds.OVERFLOW) {
                        continue;
                    }

                    Path fileName = (Path) event.context();
                    Path fullPath = watchDir.resolve(fileName);

                    // Waits half a second for every event on this thread, so a burst of events is
                    // handled one after another.
                    Thread.sleep(500);

                    // Lower-casing makes the extension check case-insensitive, e.g. "Pack.MRPACK"
                    // matches.
                    String nameStr = fileName.toString().toLowerCase();
                    if (nameStr.endsWith(".mrpack") || nameStr.endsWith(".zip")) {
                        Modpackpack.LOGGER.info("[Modpackpack] 새 모드팩 감지됨: " + nameStr);

                        // 기존 모드 목록 스냅샷
                        Set<String> existingMods = modpackpack.getExistingMods();

                        // 백그라운드 스레드에서 모드팩 처리
                        Thread processorThread = new Thread(() -> {
                            try {
                                // existingMods was captured on the watcher thread before this
                                // worker started, not when processing begins.
                                modpackpack.processPack(fullPath, existingMods);
                                modpackpack.triggerClientToastIfInstalled();
                            } catch (Exception e) {
                                Modpackpack.LOGGER.error("[Modpackpack] 비동기 모드팩 처리 중 에러 발생: " + nameStr, e);
                            }
                        }, "Modpack-Processor-" + fileName);

                        processorThread.setDaemon(true); // 데몬 스레드 처리로 종료 대응
                        processorThread.start();
                    }
                }

                // reset re-arms the key so later events are delivered; false means the directory
                // can no longer be watched.
                if (!key.reset()) {
                    break;
                }
            }
        } catch (InterruptedException e) {
            Modpackpack.LOGGER.info("[Modpackpack] 감시 스레드 종료됨.");
        } catch (Exception e) {
            Modpackpack.LOGGER.error("[Modpackpack] 감시 중 에러 발생", e);
        } finally {
            // Reached on normal exit, interrupt or error, so the WatchService is closed in each
            // case.
            stop();
        }
    }

    public void stop() {
        try {
            if (watchService != null) watchService.close();
        } catch (IOException ignored) {}
    }
}
