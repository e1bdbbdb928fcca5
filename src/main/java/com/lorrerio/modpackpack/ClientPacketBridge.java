/*
 * Lets shared code show progress and completion toasts through ModpackpackClient without
 * referencing it directly. Each method checks the Fabric environment, then looks up a static
 * client method by name and invokes it through reflection.
 */
package com.lorrerio.modpackpack;

import java.lang.reflect.Method;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class ClientPacketBridge {
    /**
     * 클라이언트 환경일 때만 ModpackpackClient의 UI 표시 메서드를 리플렉션으로 호출합니다.
     */
    public static void handleProgressLocal(String fileName, int current, int total) {
        // On a dedicated server nothing is attempted, so the client class is never loaded there.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            try {
                Class<?> clientClass = Class.forName("com.lorrerio.modpackpack.client.ModpackpackClient");
                Method method = clientClass.getMethod("showProgressToast", String.class, int.class, int.class);
                // The method is static, so the receiver is null; a failed lookup or call is only
                // printed to stderr and is not rethrown.
                method.invoke(null, fileName, current, total);
            } catch (Exception e) {
                System.err.println("[Modpackpack] 토스트 호출 중 리플렉션 에러: " + e.getMessage());
            }
        }
    }

    /**
     * Same lookup as handleProgressLocal, but for the no-argument completion toast.
     */
    public static void handleCompleteLocal() {
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            try {
                Class<?> clientClass = Class.forName("com.lorrerio.modpackpack.client.ModpackpackClient");
                Method method = clientClass.getMethod("showCompleteToast");
                method.invoke(null);
            } catch (Exception e) {
                System.err.println("[Modpackpack] 완료 토스트 호출 중 리플렉션 에러: " + e.getMessage());
            }
        }
    }
}
